/*
 * Turns a layout resource id and an inflated root view into the matching typed binding object, and
 * maps between layout tag strings and layout resource ids. A layout id is first reduced to a small
 * local number through INTERNAL_LAYOUT_ID_LOOKUP. The switch in getDataBinder then checks the
 * view's tag against the one tag string expected for that layout before it builds the binding.
 * InnerLayoutIdLookup runs the reverse path from tag to resource id, and InnerBrLookup turns
 * variable ids into names. Every table is static and filled once at class initialization, so all
 * instances share them and hold no state of their own.
 */
package com.drametro.oillogistics;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drametro.oillogistics.databinding.ActivityAuthCarrierRightsSuccessBindingImpl;
import com.drametro.oillogistics.databinding.ActivityAuthLoginBindingImpl;
import com.drametro.oillogistics.databinding.ActivityInformationBindingImpl;
import com.drametro.oillogistics.databinding.ActivityInformationSearchBindingImpl;
import com.drametro.oillogistics.databinding.ActivityMsgDetailsBindingImpl;
import com.drametro.oillogistics.databinding.ActivityMywebview1BindingImpl;
import com.drametro.oillogistics.databinding.ActivityOdBindingImpl;
import com.drametro.oillogistics.databinding.ActivityOilCardBindBindingImpl;
import com.drametro.oillogistics.databinding.ActivityOilCardRechargeBindingImpl;
import com.drametro.oillogistics.databinding.ActivityOilStationBindingImpl;
import com.drametro.oillogistics.databinding.ActivityOilStationDetailsBindingImpl;
import com.drametro.oillogistics.databinding.ActivityRefuelingCardDetails1BindingImpl;
import com.drametro.oillogistics.databinding.ActivityRefuelingCardDetailsBindingImpl;
import com.drametro.oillogistics.databinding.ActivityRefuelingCardListBindingImpl;
import com.drametro.oillogistics.databinding.ActivityRefuelingDetailsBindingImpl;
import com.drametro.oillogistics.databinding.ActivityRefuelingRecordBindingImpl;
import com.drametro.oillogistics.databinding.ActivityRefuelingRecordDetailsBindingImpl;
import com.drametro.oillogistics.databinding.ActivityRefuelingSuccessBindingImpl;
import com.drametro.oillogistics.databinding.ActivityTemporaryBindingImpl;
import com.drametro.oillogistics.databinding.ActivityTinkerTestBindingImpl;
import com.drametro.oillogistics.databinding.ActivityWikipediaBindingImpl;
import com.drametro.oillogistics.databinding.FragmentGasStationListBindingImpl;
import com.drametro.oillogistics.databinding.FragmentGasStationMyBindingImpl;
import com.drametro.oillogistics.databinding.FragmentInformationBindingImpl;
import com.drametro.oillogistics.databinding.FragmentInformationSearchBindingImpl;
import com.drametro.oillogistics.databinding.FragmentMyOilCardBindListBindingImpl;
import com.drametro.oillogistics.databinding.FragmentRefuelingRecordListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout listed here must appear in four places that have to stay in step: a LAYOUT_
 * constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a
 * tag entry in InnerLayoutIdLookup. If one of these is left out, that layout resolves to null, to
 * 0 or to an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 27 with no gaps or repeats. 0 is never used, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder reads that 0 as an unknown
   * layout.
   */
  private static final int LAYOUT_ACTIVITYAUTHCARRIERRIGHTSSUCCESS = 1;

  private static final int LAYOUT_ACTIVITYAUTHLOGIN = 2;

  private static final int LAYOUT_ACTIVITYINFORMATION = 3;

  private static final int LAYOUT_ACTIVITYINFORMATIONSEARCH = 4;

  private static final int LAYOUT_ACTIVITYMSGDETAILS = 5;

  private static final int LAYOUT_ACTIVITYMYWEBVIEW1 = 6;

  private static final int LAYOUT_ACTIVITYOD = 7;

  private static final int LAYOUT_ACTIVITYOILCARDBIND = 8;

  private static final int LAYOUT_ACTIVITYOILCARDRECHARGE = 9;

  private static final int LAYOUT_ACTIVITYOILSTATION = 10;

  private static final int LAYOUT_ACTIVITYOILSTATIONDETAILS = 11;

  private static final int LAYOUT_ACTIVITYREFUELINGCARDDETAILS = 12;

  private static final int LAYOUT_ACTIVITYREFUELINGCARDDETAILS1 = 13;

  private static final int LAYOUT_ACTIVITYREFUELINGCARDLIST = 14;

  private static final int LAYOUT_ACTIVITYREFUELINGDETAILS = 15;

  private static final int LAYOUT_ACTIVITYREFUELINGRECORD = 16;

  private static final int LAYOUT_ACTIVITYREFUELINGRECORDDETAILS = 17;

  private static final int LAYOUT_ACTIVITYREFUELINGSUCCESS = 18;

  private static final int LAYOUT_ACTIVITYTEMPORARY = 19;

  private static final int LAYOUT_ACTIVITYTINKERTEST = 20;

  private static final int LAYOUT_ACTIVITYWIKIPEDIA = 21;

  /**
   * Ids 22 to 27 belong to the fragment layouts, which follow the activity layouts and go through
   * the same single-view path.
   */
  private static final int LAYOUT_FRAGMENTGASSTATIONLIST = 22;

  private static final int LAYOUT_FRAGMENTGASSTATIONMY = 23;

  private static final int LAYOUT_FRAGMENTINFORMATION = 24;

  private static final int LAYOUT_FRAGMENTINFORMATIONSEARCH = 25;

  private static final int LAYOUT_FRAGMENTMYOILCARDBINDLIST = 26;

  /**
   * This is the highest local id and equals the number of layouts, which matches the starting
   * capacity of 27 given to both lookup tables.
   */
  private static final int LAYOUT_FRAGMENTREFUELINGRECORDLIST = 27;

  /**
   * Maps R.layout resource ids to the dense 1..27 constants, so the switch in getDataBinder
   * branches on these fixed local numbers. The capacity of 27 is only a starting size, and puts
   * beyond it still succeed.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Every key below is a different layout resource, so no put overwrites another. A repeated key
    // would keep only the later mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drametro.oillogistics.R.layout.activity_auth_carrier_rights_success, LAYOUT_ACTIVITYAUTHCARRIERRIGHTSSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drametro.oillogistics.R.layout.activity_auth_login, LAYOUT_ACTIVITYAUTHLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drametro.oillogistics.R.layout.activity_information, LAYOUT_ACTIVITYINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drametro.oillogistics.R.layout.activity_information_search, LAYOUT_ACTIVITYINFORMATIONSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drametro.oillogistics.R.layout.activity_msg_details, LAYOUT_ACTIVITYMSGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drametro.oillogistics.R.layout.activity_mywebview1, LAYOUT_ACTIVITYMYWEBVIEW1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drametro.oillogistics.R.layout.activity_od, LAYOUT_ACTIVITYOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drametro.oillogistics.R.layout.activity_oil_card_bind, LAYOUT_ACTIVITYOILCARDBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drametro.oillogistics.R.layout.activity_oil_card_recharge, LAYOUT_ACTIVITYOILCARDRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drametro.oillogistics.R.layout.activity_oil_station, LAYOUT_ACTIVITYOILSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drametro.oillogistics.R.layout.activity_oil_station_details, LAYOUT_ACTIVITYOILSTATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drametro.oillogistics.R.layout.activity_refueling_card_details, LAYOUT_ACTIVITYREFUELINGCARDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drametro.oillogistics.R.layout.activity_refueling_card_details1, LAYOUT_ACTIVITYREFUELINGCARDDETAILS1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drametro.oillogistics.R.layout.activity_refueling_card_list, LAYOUT_ACTIVITYREFUELINGCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drametro.oillogistics.R.layout.activity_refueling_details, LAYOUT_ACTIVITYREFUELINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drametro.oillogistics.R.layout.activity_refueling_record, LAYOUT_ACTIVITYREFUELINGRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drametro.oillogistics.R.layout.activity_refueling_record_details, LAYOUT_ACTIVITYREFUELINGRECORDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drametro.oillogistics.R.layout.activity_refueling_success, LAYOUT_ACTIVITYREFUELINGSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drametro.oillogistics.R.layout.activity_temporary, LAYOUT_ACTIVITYTEMPORARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drametro.oillogistics.R.layout.activity_tinker_test, LAYOUT_ACTIVITYTINKERTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drametro.oillogistics.R.layout.activity_wikipedia, LAYOUT_ACTIVITYWIKIPEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drametro.oillogistics.R.layout.fragment_gas_station_list, LAYOUT_FRAGMENTGASSTATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drametro.oillogistics.R.layout.fragment_gas_station_my, LAYOUT_FRAGMENTGASSTATIONMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drametro.oillogistics.R.layout.fragment_information, LAYOUT_FRAGMENTINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drametro.oillogistics.R.layout.fragment_information_search, LAYOUT_FRAGMENTINFORMATIONSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drametro.oillogistics.R.layout.fragment_my_oil_card_bind_list, LAYOUT_FRAGMENTMYOILCARDBINDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drametro.oillogistics.R.layout.fragment_refueling_record_list, LAYOUT_FRAGMENTREFUELINGRECORDLIST);
  }

  /**
   * Builds the binding for a single root view. It returns null when layoutId is not in the table.
   * It throws RuntimeException when the layout is known but the view has no tag, and
   * IllegalArgumentException when the tag does not match the layout. Otherwise it returns a newly
   * constructed binding on every call.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, which skips the whole block and falls through to the
    // final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any positive value is one of the 27 constants, because only those are stored as values in
    // the table.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of layouts missing from the table
      // may carry any tag, or none.
      final Object tag = view.getTag();
      // A null tag fails here before the switch, with the same message for every layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag with the literal "layout/" plus the layout
      // name plus "_0", then build that layout's binding class, or else throw with the received
      // tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUTHCARRIERRIGHTSSUCCESS: {
          // equals compares the whole string, so a tag that differs in any character, or a tag
          // that is not a String at all, fails and reaches the throw.
          if ("layout/activity_auth_carrier_rights_success_0".equals(tag)) {
            return new ActivityAuthCarrierRightsSuccessBindingImpl(component, view);
          }
          // Reached only when the tag is non-null and differs from the expected string. The
          // message appends the received tag through string concatenation.
          throw new IllegalArgumentException("The tag for activity_auth_carrier_rights_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHLOGIN: {
          if ("layout/activity_auth_login_0".equals(tag)) {
            return new ActivityAuthLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFORMATION: {
          if ("layout/activity_information_0".equals(tag)) {
            return new ActivityInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFORMATIONSEARCH: {
          if ("layout/activity_information_search_0".equals(tag)) {
            return new ActivityInformationSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_information_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMSGDETAILS: {
          if ("layout/activity_msg_details_0".equals(tag)) {
            return new ActivityMsgDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYWEBVIEW1: {
          if ("layout/activity_mywebview1_0".equals(tag)) {
            return new ActivityMywebview1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mywebview1 is invalid. Received: " + tag);
        }
        // Example trace: layoutId R.layout.activity_od gives local id 7. A view tagged
        // "layout/activity_od_0" returns a new ActivityOdBindingImpl, while the same view tagged
        // "layout/activity_oil_station_0" throws IllegalArgumentException.
        case  LAYOUT_ACTIVITYOD: {
          if ("layout/activity_od_0".equals(tag)) {
            return new ActivityOdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_od is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOILCARDBIND: {
          if ("layout/activity_oil_card_bind_0".equals(tag)) {
            return new ActivityOilCardBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_oil_card_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOILCARDRECHARGE: {
          if ("layout/activity_oil_card_recharge_0".equals(tag)) {
            return new ActivityOilCardRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_oil_card_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOILSTATION: {
          if ("layout/activity_oil_station_0".equals(tag)) {
            return new ActivityOilStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_oil_station is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOILSTATIONDETAILS: {
          if ("layout/activity_oil_station_details_0".equals(tag)) {
            return new ActivityOilStationDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_oil_station_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFUELINGCARDDETAILS: {
          if ("layout/activity_refueling_card_details_0".equals(tag)) {
            return new ActivityRefuelingCardDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refueling_card_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFUELINGCARDDETAILS1: {
          if ("layout/activity_refueling_card_details1_0".equals(tag)) {
            return new ActivityRefuelingCardDetails1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refueling_card_details1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFUELINGCARDLIST: {
          if ("layout/activity_refueling_card_list_0".equals(tag)) {
            return new ActivityRefuelingCardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refueling_card_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFUELINGDETAILS: {
          if ("layout/activity_refueling_details_0".equals(tag)) {
            return new ActivityRefuelingDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refueling_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFUELINGRECORD: {
          if ("layout/activity_refueling_record_0".equals(tag)) {
            return new ActivityRefuelingRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refueling_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFUELINGRECORDDETAILS: {
          if ("layout/activity_refueling_record_details_0".equals(tag)) {
            return new ActivityRefuelingRecordDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refueling_record_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFUELINGSUCCESS: {
          if ("layout/activity_refueling_success_0".equals(tag)) {
            return new ActivityRefuelingSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refueling_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEMPORARY: {
          if ("layout/activity_temporary_0".equals(tag)) {
            return new ActivityTemporaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_temporary is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTINKERTEST: {
          if ("layout/activity_tinker_test_0".equals(tag)) {
            return new ActivityTinkerTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tinker_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWIKIPEDIA: {
          if ("layout/activity_wikipedia_0".equals(tag)) {
            return new ActivityWikipediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wikipedia is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGASSTATIONLIST: {
          if ("layout/fragment_gas_station_list_0".equals(tag)) {
            return new FragmentGasStationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gas_station_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGASSTATIONMY: {
          if ("layout/fragment_gas_station_my_0".equals(tag)) {
            return new FragmentGasStationMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gas_station_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFORMATION: {
          if ("layout/fragment_information_0".equals(tag)) {
            return new FragmentInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFORMATIONSEARCH: {
          if ("layout/fragment_information_search_0".equals(tag)) {
            return new FragmentInformationSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_information_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYOILCARDBINDLIST: {
          if ("layout/fragment_my_oil_card_bind_list_0".equals(tag)) {
            return new FragmentMyOilCardBindListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_oil_card_bind_list is invalid. Received: " + tag);
        }
        // This is the last of 27 cases, one for each local id, so every value stored in
        // INTERNAL_LAYOUT_ID_LOOKUP has a branch that either returns or throws.
        case  LAYOUT_FRAGMENTREFUELINGRECORDLIST: {
          if ("layout/fragment_refueling_record_list_0".equals(tag)) {
            return new FragmentRefuelingRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_refueling_record_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is unknown, since every known local id returns or throws inside
    // its case.
    return null;
  }

  /**
   * Variant that takes several root views. Only the tag of views[0] is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; tags on the other views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. For any known layoutId whose first view has a tag, the method
      // returns null, the same as for an unknown layout; only a missing tag changes the outcome.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a tag string back into its R.layout id, the reverse of the checks in getDataBinder, and
   * uses 0 for no match. For example, "layout/activity_auth_login_0" gives
   * R.layout.activity_auth_login, while "layout/activity_auth_login" without the suffix gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so that class is not initialized
    // by this call.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static initializer, which
    // fills all 27 entries once; later calls reuse the same map. Unboxing happens only after the
    // null check, so an unknown tag cannot cause a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding variable id. Id 0 gives "_all", and any other id gives null,
   * since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to consult besides this one. The list holds exactly one entry and is
   * rebuilt, with a new mapper instance, on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-id names in a nested class, so the array is built only on the first access
   * to sKeys, which happens in convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Mirrors BR._all, the only id declared there. A constant added to BR without a matching
      // entry here makes convertBrIdToString return null for it.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse table from tag string to R.layout id. Its 27 keys are exactly the strings the
   * getDataBinder cases compare against, so a tag accepted there also resolves here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With the default 0.75 load factor, a starting capacity of 27 is rounded up to 32 buckets,
     * which hold 24 entries before growing. Filling all 27 entries therefore grows the table once.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Each key is the layout name wrapped as "layout/" + name + "_0". A tag that differs in any
      // character, including letter case, finds no entry and maps to 0.
      sKeys.put("layout/activity_auth_carrier_rights_success_0", com.drametro.oillogistics.R.layout.activity_auth_carrier_rights_success);
      sKeys.put("layout/activity_auth_login_0", com.drametro.oillogistics.R.layout.activity_auth_login);
      sKeys.put("layout/activity_information_0", com.drametro.oillogistics.R.layout.activity_information);
      sKeys.put("layout/activity_information_search_0", com.drametro.oillogistics.R.layout.activity_information_search);
      sKeys.put("layout/activity_msg_details_0", com.drametro.oillogistics.R.layout.activity_msg_details);
      sKeys.put("layout/activity_mywebview1_0", com.drametro.oillogistics.R.layout.activity_mywebview1);
      sKeys.put("layout/activity_od_0", com.drametro.oillogistics.R.layout.activity_od);
      sKeys.put("layout/activity_oil_card_bind_0", com.drametro.oillogistics.R.layout.activity_oil_card_bind);
      sKeys.put("layout/activity_oil_card_recharge_0", com.drametro.oillogistics.R.layout.activity_oil_card_recharge);
      sKeys.put("layout/activity_oil_station_0", com.drametro.oillogistics.R.layout.activity_oil_station);
      sKeys.put("layout/activity_oil_station_details_0", com.drametro.oillogistics.R.layout.activity_oil_station_details);
      sKeys.put("layout/activity_refueling_card_details_0", com.drametro.oillogistics.R.layout.activity_refueling_card_details);
      sKeys.put("layout/activity_refueling_card_details1_0", com.drametro.oillogistics.R.layout.activity_refueling_card_details1);
      sKeys.put("layout/activity_refueling_card_list_0", com.drametro.oillogistics.R.layout.activity_refueling_card_list);
      sKeys.put("layout/activity_refueling_details_0", com.drametro.oillogistics.R.layout.activity_refueling_details);
      sKeys.put("layout/activity_refueling_record_0", com.drametro.oillogistics.R.layout.activity_refueling_record);
      sKeys.put("layout/activity_refueling_record_details_0", com.drametro.oillogistics.R.layout.activity_refueling_record_details);
      sKeys.put("layout/activity_refueling_success_0", com.drametro.oillogistics.R.layout.activity_refueling_success);
      sKeys.put("layout/activity_temporary_0", com.drametro.oillogistics.R.layout.activity_temporary);
      sKeys.put("layout/activity_tinker_test_0", com.drametro.oillogistics.R.layout.activity_tinker_test);
      sKeys.put("layout/activity_wikipedia_0", com.drametro.oillogistics.R.layout.activity_wikipedia);
      sKeys.put("layout/fragment_gas_station_list_0", com.drametro.oillogistics.R.layout.fragment_gas_station_list);
      sKeys.put("layout/fragment_gas_station_my_0", com.drametro.oillogistics.R.layout.fragment_gas_station_my);
      sKeys.put("layout/fragment_information_0", com.drametro.oillogistics.R.layout.fragment_information);
      sKeys.put("layout/fragment_information_search_0", com.drametro.oillogistics.R.layout.fragment_information_search);
      sKeys.put("layout/fragment_my_oil_card_bind_list_0", com.drametro.oillogistics.R.layout.fragment_my_oil_card_bind_list);
      sKeys.put("layout/fragment_refueling_record_list_0", com.drametro.oillogistics.R.layout.fragment_refueling_record_list);
    }
  }
}

/*
 * Connects MyCollectionListActivity's three view fields to the views in its layout, and releases
 * them on unbind.
 */
package com.drametro.oillogistics.activity.mine.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyCollectionListActivity_ViewBinding implements Unbinder {
   private MyCollectionListActivity target;

   /**
    * This constructor searches the activity's whole window, using its decor view as the root.
    */
   public MyCollectionListActivity_ViewBinding(MyCollectionListActivity target) {
       this(target, target.getWindow().getDecorView());
    }

   public MyCollectionListActivity_ViewBinding(MyCollectionListActivity target, View source) {
       this.target = target;

       // Each lookup throws an exception naming the field if the id is missing or the view has
       // another type. A layout change therefore fails at bind time instead of leaving a null
       // field.
       target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'",
                Actionbar.class);


       target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);

       target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
   }

   /**
    * Can run only once: the first call clears target, so a second call throws. Nulling the fields
    * drops the activity's references to its views.
    */
   @Override
   public void unbind() {
        MyCollectionListActivity target = this.target;
       if (target == null) {
           throw new IllegalStateException("Bindings already cleared.");
       }
        this.target = null;

        target.actionbar = null;
       target.magicIndicator = null;
       target.viewPager = null;
    }
 }

package com.drametro.oillogistics.base;

/**
 * Base of the two home screens (MainActivity, MainPartnerActivity); they use BaseActivity as it is.
 */
public abstract class MainBaseActivity extends BaseActivity {
}

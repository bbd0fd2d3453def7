/*
 * Callback interface whose single method hands a Context to its implementer.
 */
package com.drametro.oillogistics.diy;

import android.content.Context;

public interface GetContext {

    void getCt(Context context);
}

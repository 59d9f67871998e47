// Stand-in for Android-PickerView 3.2.x (com.bigkoo.pickerview.listener.CustomListener), not served by any registry.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the picker's custom layout (from setLayoutRes) once it is inflated, to wire its buttons. */
public interface CustomListener {
    void customLayout(View v);
}

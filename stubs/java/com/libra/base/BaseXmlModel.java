// Stand-in for com.libra, the app's base library (not served by any registry): the model a list row binds.
package com.libra.base;

import androidx.databinding.BaseObservable;

public class BaseXmlModel extends BaseObservable {
}

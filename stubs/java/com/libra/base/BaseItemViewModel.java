// Stand-in for com.libra, the app's base library (not served by any registry): the model of a list item.
package com.libra.base;

public class BaseItemViewModel extends BaseXmlModel {
}

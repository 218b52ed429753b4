// Stand-in for com.libra, the app's base library (not served by any registry): the base of the view models.
package com.libra.base;

public class BaseViewModel extends BaseItemViewModel {
}

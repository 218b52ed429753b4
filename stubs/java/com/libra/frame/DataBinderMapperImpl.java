// Stand-in for the data-binding mapper of the library com.libra.frame (not served by any registry). The library binds
// none of the app's layouts, so, like the adapters library's mapper, it maps nothing.
package com.libra.frame;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}

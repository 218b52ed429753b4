// Stand-in for the data-binding mapper of the library com.talkfun.cloudlive.core (not served by any registry). The library binds
// none of the app's layouts, so, like the adapters library's mapper, it maps nothing.
package com.talkfun.cloudlive.core;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}

// Stand-in for the Banner 1.4 widget (com.youth.banner, not served by any registry): a tap on a page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}

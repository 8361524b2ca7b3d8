// Stand-in for the banner library's click listener (not served): told the clicked page's 1-based position.
package com.youth.banner.listener;

public interface OnBannerClickListener {

    void OnBannerClick(int position);
}

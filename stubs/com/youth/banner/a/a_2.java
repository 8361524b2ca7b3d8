// Stand-in for the banner library's click listener (not served): told the clicked page's 1-based position.
package com.youth.banner.a;

public interface a_2 {

    void a(int position);
}

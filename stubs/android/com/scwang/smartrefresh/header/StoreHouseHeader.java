// Stand-in for SmartRefreshLayout 1.x StoreHouseHeader (not served here): a plain header view that draws nothing.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class StoreHouseHeader extends View implements RefreshHeader {
    public StoreHouseHeader(Context context) {
        super(context);
    }

    public StoreHouseHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

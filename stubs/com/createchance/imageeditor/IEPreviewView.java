// Stand-in for the image editor's preview view: a plain TextureView.
package com.createchance.imageeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class IEPreviewView extends TextureView {
    public IEPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

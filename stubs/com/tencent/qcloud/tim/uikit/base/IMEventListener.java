// Stand-in for the IM kit's event listener type (not served): only named as a field's type.
package com.tencent.qcloud.tim.uikit.base;

public abstract class IMEventListener {
}

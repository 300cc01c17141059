/*
 * Extends BaseActivity with a ViewModel type parameter, passing every display option through
 * unchanged and requiring each subclass to supply its ViewModel through getViewModel.
 */
package cn.i5.bb.birthday.base

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import cn.i5.bb.birthday.constant.Theme

abstract class VMBaseActivity<VB : ViewBinding, VM : ViewModel>(
        fullScreen: Boolean = true,
        theme: Theme = Theme.Auto,
        toolBarTheme: Theme = Theme.Auto,
        transparent: Boolean = false,
        imageBg: Boolean = true
) : BaseActivity<VB>(fullScreen, theme, toolBarTheme, transparent, imageBg) {

    protected abstract fun getViewModel(): VM

}

/*
 * Holds a fixed placeholder string in LiveData, exposed read-only as text for AdditionFragment to
 * observe.
 */
package cn.i5.bb.birthday.ui.main.addition

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AdditionViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is dashboard Fragment"
    }
    val text: LiveData<String> = _text
}

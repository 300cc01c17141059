/*
 * Shows one line of text supplied by AdditionViewModel. It inflates the binding in onCreateView,
 * observes the model's LiveData, and drops the binding in onDestroyView.
 */
package cn.i5.bb.birthday.ui.main.addition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import cn.i5.bb.birthday.databinding.FragmentAdditionBinding

class AdditionFragment : Fragment() {

    private var _binding: FragmentAdditionBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, so the same model instance is returned across view recreations.
        val additionViewModel =
                ViewModelProvider(this).get(AdditionViewModel::class.java)

        _binding = FragmentAdditionBinding.inflate(inflater, container, false)
        val root: View = binding.root

        val textView: TextView = binding.textAddition
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed, so
        // the TextView is never touched after the binding is cleared.
        additionViewModel.text.observe(viewLifecycleOwner) {
            textView.text = it
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy; any later use of binding throws through the !!
        // check.
        _binding = null
    }
}

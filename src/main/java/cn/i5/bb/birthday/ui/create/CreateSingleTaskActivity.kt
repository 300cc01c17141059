/*
 * Hosts the create-task screen with the shared create-task layout and a view model scoped to this
 * activity; its startup hook does no work yet.
 */
package cn.i5.bb.birthday.ui.create

import android.os.Bundle
import androidx.activity.viewModels
import cn.i5.bb.birthday.base.BaseActivity
import cn.i5.bb.birthday.databinding.ActivityCreateTaskBinding

class CreateSingleTaskActivity : BaseActivity<ActivityCreateTaskBinding>() {
    /**
     * The binding is built once, on first access, from this activity's layout inflater.
     */
    override val binding: ActivityCreateTaskBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityCreateTaskBinding.inflate(layoutInflater)
    }
    private val mViewModel by viewModels<CreateTaskViewModel>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        TODO("Not yet implemented")
    }
}

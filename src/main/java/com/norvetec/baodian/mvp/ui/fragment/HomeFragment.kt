/*
 * Home content built in code: a vertical list of text rows, one per hot event, rebuilt each time
 * MainViewModel publishes a new UI bean. All rows share one HotEventClickListener and carry their
 * index as their tag. navigatorToClassification swaps in a TypeJobFragment for a given id.
 */
package com.norvetec.baodian.mvp.ui.fragment

import android.os.Bundle
import android.view.*
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.feedback.TypeJobFragment
import app.home.click.HotEventClickListener
import com.norvetec.baodian.R
import com.norvetec.baodian.mvp.ui.activity.MainActivity
import com.norvetec.baodian.mvp.viewmodel.MainViewModel

class HomeFragment : Fragment() {
    /**
     * Scoped to the activity, so this is the same view model that MainActivity uses; the getter
     * fetches it on every access.
     */
    val viewModel: MainViewModel get() = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    val hostActivity: MainActivity get() = requireActivity() as MainActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        val click = HotEventClickListener(this)
        // Tied to the view's lifecycle, so the observer stops when the view is destroyed even if
        // the fragment lives on.
        viewModel.uiData.observe(viewLifecycleOwner) { ui ->
            list.removeAllViews()
            ui.hotEventsDatas.value?.forEachIndexed { index, bean ->
                list.addView(TextView(requireContext()).apply {
                    text = bean.title
                    tag = index
                    setPadding(32, 24, 32, 24)
                    setOnClickListener(click)
                })
            }
        }
        return list
    }

    fun navigatorToClassification(id: String) {
        // Goes on the back stack, so back returns to this fragment.
        hostActivity.supportFragmentManager.beginTransaction()
                .replace(R.id.main_content, TypeJobFragment.newInstance(id)).addToBackStack(null).commit()
    }
}

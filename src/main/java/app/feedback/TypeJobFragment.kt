/*
 * Two side-by-side lists share the fragment: top-level classes from the server on the left, and
 * the chosen class's children on the right. A left tap goes through TypeJobItemClickListener.
 * loadChildren refills the right list for a class id and records that id on its adapter. A right
 * tap opens the second-level screen with that child's data, and the companion's getters give
 * listeners the child list and the activity.
 */
package app.feedback

import android.content.Intent
import android.os.Bundle
import android.view.*
import android.widget.LinearLayout
import android.widget.ListView
import androidx.fragment.app.Fragment
import app.adapter.TypeJobAdapter
import app.cache.disk.UserInfoManager
import app.log.AppLog
import app.model.RequestApi
import com.norvetec.baodian.entity.TypeJobBean.DataBean
import com.norvetec.baodian.mvp.ui.activity.NewSwitchSubjectsSeckend

/** The class chooser: top-level classes and the chosen one's children; the "classId" argument's class starts chosen. */
class TypeJobFragment : Fragment() {
    lateinit var typeAdapter: TypeJobAdapter<DataBean.ChildsBean>
    /**
     * Each adapter holds the same list object as its field. A change here followed by
     * notifyDataSetChanged redraws that list.
     */
    private val items = ArrayList<DataBean>()
    private val childItems = ArrayList<DataBean.ChildsBean>()
    private lateinit var requestApi: RequestApi

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val typeList = ListView(context)
        val childList = ListView(context)
        val adapter = TypeJobAdapter(requireContext(), items)
        typeList.adapter = adapter
        typeList.onItemClickListener = TypeJobItemClickListener(this, adapter, items)
        typeAdapter = TypeJobAdapter(requireContext(), childItems)
        childList.adapter = typeAdapter
        childList.setOnItemClickListener { _, _, position, _ ->
            val child = childItems[position]
            startActivity(Intent(context, NewSwitchSubjectsSeckend::class.java).putExtra("type", 1)
                    .putExtra("seckendChild", child.childs).putExtra("Name", child.name).putExtra("imageId", child.imageId))
        }
        // Set before any request, because loadChildren uses it. Calling loadChildren before
        // onCreateView throws, as does touching typeAdapter.
        requestApi = RequestApi.get(requireContext())
        RequestApi.onMain(requestApi.getTypeJob(UserInfoManager.instance.appId)).subscribe({ bean ->
            items.addAll(bean.data)
            adapter.notifyDataSetChanged()
            // Compares the id as text. With classId "12" and an item with ksbClassID 12 at index
            // 3, the match is 3; no argument or no match gives -1.
            val chosen = items.indexOfFirst { it.ksbClassID.toString() == requireArguments().getString("classId") }
            // Simulates a tap on that row, with a null view, so the same item listener runs as for
            // a real touch.
            if (chosen >= 0) typeList.performItemClick(null, chosen, chosen.toLong())
        }, AppLog.requestError)
        return LinearLayout(context).apply {
            addView(typeList, LinearLayout.LayoutParams(0, -1, 1f))
            // Weights 1 and 2 give the class list one third of the width and the children two
            // thirds.
            addView(childList, LinearLayout.LayoutParams(0, -1, 2f))
        }
    }

    companion object {
        fun newInstance(classId: String) = TypeJobFragment().apply { arguments = Bundle().apply { putString("classId", classId) } }

        @JvmStatic
        fun loadChildren(owner: TypeJobFragment, ksbClassID: Int) {
            RequestApi.onMain(owner.requestApi.getClassChildren(ksbClassID)).subscribe({
                // Clearing first leaves only the latest class's children. An answer without childs
                // throws and ends in the error logger.
                owner.childItems.clear()
                owner.childItems.addAll(it.childs!!)
                owner.typeAdapter.selectedClassId = ksbClassID
                owner.typeAdapter.notifyDataSetChanged()
            }, AppLog.requestError)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun getChildItems(owner: TypeJobFragment) = owner.childItems as MutableList<Any>

        @JvmStatic
        fun getActivity(owner: TypeJobFragment) = owner.activity
    }
}

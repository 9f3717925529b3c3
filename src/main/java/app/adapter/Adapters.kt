/*
 * Adapters that shape list rows and hold a chosen subject. MessageListAdapter fills the two-line
 * rows of the message list. Each row shows the bean's title, with its icon drawn at the start.
 * TypeJobAdapter highlights the row at selectedPosition. SubjectModel pairs a parsed register
 * answer with the image id that came with the click.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.norvetec.baodian.entity.*

class MessageListAdapter(list: List<MyMessageBean>, context: Context, private val talkData: MyTalkBean.DataBean?) :
        ArrayAdapter<MyMessageBean>(context, android.R.layout.simple_list_item_2, android.R.id.text1, list) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        // The non-null assertion assumes position is within the list the adapter was built with.
        val bean = getItem(position)!!
        view.requireViewById<TextView>(android.R.id.text1).apply {
            text = bean.title
            // A 0 for the other three sides means no drawable there.
            setCompoundDrawablesWithIntrinsicBounds(bean.icon, 0, 0, 0)
        }
        view.requireViewById<TextView>(android.R.id.text2).text =
                if (position == 2 && talkData != null) "${talkData.count}条新回复：${talkData.content}" else ""
        return view
    }
}

class TypeJobAdapter<T>(context: Context, items: List<T>) : ArrayAdapter<T>(context, android.R.layout.simple_list_item_1, items) {
    /**
     * -1 matches no position, so no row is highlighted until a caller sets this.
     */
    var selectedPosition = -1
    var selectedClassId = -1

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
            super.getView(position, convertView, parent).apply {
                setBackgroundColor(if (position == selectedPosition) Color.rgb(227, 242, 253) else Color.TRANSPARENT)
            }
}

/**
 * RegisterInfoObserver builds this once an answer passes ResultChecker.
 */
class SubjectModel(val ar: SubjectBean.DataBean.ArBean, val imageId: Int)

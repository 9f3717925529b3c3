/*
 * Handles a tap on a top-level job-type entry: it marks the row selected, then either asks the
 * fragment to load children by class ID, shows a toast with the app ID, or refills the fragment's
 * shared child list from children already present and refreshes the type adapter.
 */
package app.feedback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.adapter.TypeJobAdapter;

import com.norvetec.baodian.entity.TypeJobBean;

import java.util.List;

public class TypeJobItemClickListener implements AdapterView.OnItemClickListener {
    public final TypeJobFragment owner;
    public final TypeJobAdapter adapter;
    public final List<TypeJobBean.DataBean> items;

    public TypeJobItemClickListener(TypeJobFragment owner, TypeJobAdapter adapter, List<TypeJobBean.DataBean> items) {
        this.owner = owner;
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.setSelectedPosition(position);
        // notifyDataSetInvalidated makes the list redraw so the new selected position shows.
        adapter.notifyDataSetInvalidated();
        // Null children decide the route: type 1 means children are loaded by class ID; any other
        // type only shows the app ID.
        if (items.get(position).getChilds() == null) {
            if (items.get(position).getType() == 1) {
                //调用接口
                TypeJobFragment.loadChildren(owner, items.get(position).getKsbClassID());
            } else {
                int appID = items.get(position).getAppID();
                Toast.makeText(TypeJobFragment.getActivity(owner), "------跳转首页" +
                        appID, Toast.LENGTH_SHORT).show();
            }
        } else {
            //刷新条目
            TypeJobFragment.getChildItems(owner).clear();
            int classId = items.get(position).getKsbClassID();
            // The shared list was cleared just before, so it ends holding only this entry's
            // children; e.g. an entry with three children leaves exactly three items.
            TypeJobFragment.getChildItems(owner).addAll(items.get(position).getChilds());
            // The selected class ID is set before notifyDataSetChanged, so the refresh draws with
            // the new selection.
            owner.typeAdapter.setSelectedClassId(classId);
            owner.typeAdapter.notifyDataSetChanged();
        }

    }
}

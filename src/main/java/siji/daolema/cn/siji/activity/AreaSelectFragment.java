/*
 * Fills a ListView with areas for one page of AreaSelectorDialog, the page index coming from the
 * "pos" argument. Page 0 loads the top level by the "area_type" argument, while pages 1 and 2 load
 * the children of the dialog's provinceId or cityId, so those fields must be set before those
 * pages are built. A tap writes ids and names straight into the dialog's fields, clears the lower
 * levels and rebuilds areaFullName. On pages 0 and 1 it then refreshes the pager and moves one
 * page on. Answers come back through loadAllAreas and getAreaByParentList, which both fill the
 * adapter.
 */
package siji.daolema.cn.siji.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import liufan.dev.view.adapters.LBaseAdapter;
import liufan.dev.view.annotation.InjectSrv;
import liufan.dev.view.annotation.processor.InjectSrvProcessor;

import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.bean.PublicArea;
import siji.daolema.cn.siji.net.IPublicArea;

/**
 * One page of AreaSelectorDialog: the provinces (pos 0), or the cities or districts under the
 * dialog's chosen province or city. A tap records the choice in the dialog, reloads the pages and
 * moves to the next one.
 */
public class AreaSelectFragment extends Fragment {

    @InjectSrv(IPublicArea.class)
    private IPublicArea publicAreaSrv;

    private LBaseAdapter<PublicArea, LBaseAdapter.ViewHolder> mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must run before publicAreaSrv is called at the end of this method.
        InjectSrvProcessor.process(this);
        // The fragment only works when hosted by AreaSelectorDialog, whose fields it reads and
        // writes directly.
        final AreaSelectorDialog dialog = (AreaSelectorDialog) getActivity();
        final int pos = getArguments().getInt("pos");
        ListView lv = new ListView(dialog);
        mAdapter = new LBaseAdapter<PublicArea, LBaseAdapter.ViewHolder>(dialog) {
            @Override
            protected ViewHolder createViewHolder(ViewGroup parent, int position) {
                return new ViewHolder(View.inflate(getContext(), android.R.layout.simple_list_item_1, null));
            }

            @Override
            public void bindViewHolder(ViewHolder holder, PublicArea data, int position) {
                ((TextView) holder.get(android.R.id.text1)).setText(data.getArea_name());
            }
        };
        lv.setAdapter(mAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PublicArea area = mAdapter.getItem(position);
                // Choosing a province makes any earlier city stale, so both city fields are
                // emptied here.
                if (pos == 0) {
                    dialog.provinceId = area.getId();
                    dialog.provinceName = area.getArea_name();
                    dialog.cityId = dialog.cityName = "";
                }
                if (pos == 1) {
                    dialog.cityId = area.getId();
                    dialog.cityName = area.getArea_name();
                }
                // Pages 0 and 1 empty the district, page 2 sets it. Example: a tap on page 1 keeps
                // the province, sets the city and clears the district.
                if (pos < 2) {
                    dialog.districtId = dialog.districtName = "";
                } else {
                    dialog.districtId = area.getId();
                    dialog.districtName = area.getArea_name();
                }
                // areaId always follows the last tapped item, at whatever level it sits.
                dialog.areaId = area.getId();
                // Names are joined with no separator, and cleared levels add an empty string.
                dialog.areaFullName = dialog.provinceName + dialog.cityName + dialog.districtName;
                if (pos < 2) {
                    // The adapter refresh comes before the move so the next page can load under
                    // the new parent; page 2 is last, so a district tap only records the choice.
                    dialog.viewPager.getAdapter().notifyDataSetChanged();
                    dialog.viewPager.setCurrentItem(pos + 1);
                }
            }
        });
        if (pos == 0) {
            publicAreaSrv.loadAllAreas(getArguments().getString("area_type"), dialog.isAll);
        } else {
            // Page 1 asks by the chosen province, page 2 by the chosen city.
            publicAreaSrv.getAreaByParentList(pos == 1 ? dialog.provinceId : dialog.cityId, dialog.isAll);
        }
        return lv;
    }

    /**
     * A null or failed result leaves the list as it was.
     */
    public void loadAllAreas(CommonRet<List<PublicArea>> ret) {
        if (ret != null && ret.success) {
            mAdapter.setDataSource(ret.data);
        }
    }

    /**
     * Child lists are handled the same way as the top-level list.
     */
    public void getAreaByParentList(CommonRet<List<PublicArea>> ret) {
        loadAllAreas(ret);
    }
}

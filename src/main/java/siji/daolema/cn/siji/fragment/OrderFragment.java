/*
 * Builds the orders screen: a header titled 订单 with its left image hidden and a right-hand 扫码
 * action, a ViewPager over three OrderOneFragment pages, and a TabLayout tied to that pager. The
 * pages and titles arrays are read by the same position, and the scan action goes to whichever
 * page is showing when it is tapped.
 */
package siji.daolema.cn.siji.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import siji.daolema.cn.siji.R;

/**
 * 订单：待取货、待签收、待评价三页；扫码为当前页启动扫描
 */
public class OrderFragment extends Fragment {

    /**
     * Built once with this fragment, so getItem hands back these same instances; "4", "6" and "7"
     * go to OrderOneFragment.getInstance unchanged.
     */
    private OrderOneFragment[] pages = {OrderOneFragment.getInstance("4"), OrderOneFragment.getInstance("6"), OrderOneFragment.getInstance("7")};
    /**
     * Must stay the same length as pages, because getPageTitle indexes it with the same position.
     */
    private String[] titles = {"待取货", "待签收", "待评价"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, null);
        view.findViewById(R.id.header_left_image).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.header_text)).setText("订单");
        final ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        TextView scan = (TextView) view.findViewById(R.id.header_right_text);
        scan.setText("扫码");
        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCurrentItem is read at tap time, so with the second tab showing, position 1
                // calls scan on the 待签收 page.
                pages[viewPager.getCurrentItem()].scan();
            }
        });
        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) view.findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
        return view;
    }
}

/*
 * setData takes the titles from the TabInfo list and pairs them by index with the given fragments.
 */
package app.ads;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/** The Baidu news screen's pages: one fragment per tab, titled by the tab. */
public class TabPagerAdapter extends TabFragmentAdapter {

    public TabPagerAdapter(@NonNull FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void setData(List<TabInfo> tabs, List<Fragment> fragments) {
        List<String> titles = new ArrayList<>();
        for (TabInfo tab : tabs) {
            titles.add(tab.getTitle());
        }
        setTitles(titles);
        setFragments(fragments);
        // The pager keeps its old count until this refresh; the count follows the fragments, so
        // extra titles are never shown and fragments without a title get null.
        notifyDataSetChanged();
    }
}

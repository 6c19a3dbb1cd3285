/*
 * Serves pages straight from the fragment list the caller passes in. The list is stored as given,
 * so if the caller changes its size it must call notifyDataSetChanged, which FragmentPagerAdapter
 * requires.
 */
package quadetix.storiesbook.englishnovelbooks1.read_book_screen.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The reader's pages, one chapter fragment a page, in the order of the list.
 */
public class ListFragmentChapterAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;

    public ListFragmentChapterAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        // Only the visible page's fragment is resumed; the neighbouring pages stay started. Code
        // tied to onResume therefore runs only for the chapter being shown.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}

/*
 * Shows one chapter's HTML content in a scrolling text view, styled by the host activity's reading
 * settings. setChapter must be called before onActivityCreated, because prepareData renders that
 * chapter at that point. onCreateView binds the views and casts the host to ReadBookActivity.
 * onResume reads the text size, font and night mode again each time the fragment resumes.
 */
package quadetix.storiesbook.englishnovelbooks1.read_book_screen.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import quadetix.storiesbook.englishnovelbooks1.R;
import quadetix.storiesbook.englishnovelbooks1.read_book_screen.activity.ReadBookActivity;
import quadetix.storiesbook.englishnovelbooks1.read_book_screen.model.ItemChapter;
import quadetix.storiesbook.englishnovelbooks1.util.FontUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ReadBookFragment extends Fragment {

    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    private ItemChapter chapter;
    /**
     * Set in init. The cast throws ClassCastException if any other activity hosts this fragment.
     */
    private ReadBookActivity readBookActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_read_book, container, false);
        init(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        prepareData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored font index goes through FontUtil in the same way as the positions in the
        // settings screen's font spinner.
        txtContent.setTextSize(readBookActivity.getItemSetting().getTextSize());
        txtContent.setTypeface(FontUtil.getInst(getContext()).getTyfaceByPosition(readBookActivity.getItemSetting().getTextFont()));
        if (readBookActivity.getItemSetting().isNightShiftMode()) {
            txtContent.setTextColor(getResources().getColor(R.color.grey_400));
            scrollView.setBackgroundColor(getResources().getColor(R.color.bg_title_night));
        } else {
            txtContent.setTextColor(getResources().getColor(R.color.grey_900));
            scrollView.setBackgroundColor(getResources().getColor(R.color.grey_100));
        }
    }

    private void init(View view) {
        ButterKnife.bind(this, view);
        readBookActivity = (ReadBookActivity) getActivity();
    }

    private void prepareData() {
        // Html.fromHtml turns the chapter markup into styled text. The content is rendered only
        // here, not again in onResume.
        txtContent.setText(Html.fromHtml(chapter.getContent()));
    }

    public void setChapter(ItemChapter chapter) {
        this.chapter = chapter;
    }

}

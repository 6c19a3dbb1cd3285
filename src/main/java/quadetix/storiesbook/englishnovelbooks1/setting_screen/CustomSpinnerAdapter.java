/*
 * Spinner adapter for the font lists, where each row shows a font name drawn in that font. Both
 * the closed view and the dropdown rows take the text from listSubject and the typeface from
 * FontUtil at the same position, so the list index also serves as the font index.
 */
package quadetix.storiesbook.englishnovelbooks1.setting_screen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import quadetix.storiesbook.englishnovelbooks1.R;
import quadetix.storiesbook.englishnovelbooks1.util.FontUtil;

public class CustomSpinnerAdapter extends ArrayAdapter {

    private String[] listSubject;
    private LayoutInflater inflater;
    private FontUtil fontUtil;

    public CustomSpinnerAdapter(Context context, int resource, String[] listSubject) {
        super(context, resource, listSubject);
        this.listSubject = listSubject;
        inflater = LayoutInflater.from(context);
        fontUtil = FontUtil.getInst(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so a new row is inflated on every call.
        View row = inflater.inflate(R.layout.item_spinner, parent, false);
        TextView txtContent = row.findViewById(R.id.txt_content);
        txtContent.setText(listSubject[position]);
        txtContent.setTypeface(fontUtil.getTyfaceByPosition(position));
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The dropdown rows use their own layout, item_spinner_list, while the closed spinner uses
        // item_spinner.
        View row = inflater.inflate(R.layout.item_spinner_list, parent, false);
        TextView txtContent = row.findViewById(R.id.txt_content);
        txtContent.setText(listSubject[position]);
        txtContent.setTypeface(fontUtil.getTyfaceByPosition(position));
        return row;
    }

}

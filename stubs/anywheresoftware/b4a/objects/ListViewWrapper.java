// Stand-in of B4A's ListView (core library), written from the app's calls; not B4A's code.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<ListView> {
    private final ArrayList<Object[]> items = new ArrayList<Object[]>();
    private final TwoLinesAndBitmapLayout twoLines = new TwoLinesAndBitmapLayout();
    private final Adapter adapter = new Adapter();

    /** The look of the two-lines-and-bitmap rows: templates whose style each row copies. */
    public static class TwoLinesAndBitmapLayout {
        public final LabelWrapper Label = new LabelWrapper();
        public final LabelWrapper SecondLabel = new LabelWrapper();
        private int itemHeight = Common.DipToCurrent(60);

        public void setItemHeight(int height) {
            itemHeight = height;
        }
    }

    @Override
    protected void innerInitialize(final BA ba, final String eventName) {
        Context c = getObject().getContext();
        twoLines.Label.setObject(new TextView(c));
        twoLines.SecondLabel.setObject(new TextView(c));
        getObject().setAdapter(adapter);
        if (ba.subExists(eventName + "_itemclick")) {
            getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ba.raiseEventFromUI(ListViewWrapper.this, eventName + "_itemclick", position, GetItem(position));
                }
            });
        }
    }

    public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
        return twoLines;
    }

    public void AddTwoLinesAndBitmap(CharSequence text1, CharSequence text2, Bitmap bitmap) {
        AddTwoLinesAndBitmap2(text1, text2, bitmap, text1.toString());
    }

    public void AddTwoLinesAndBitmap2(CharSequence text1, CharSequence text2, Bitmap bitmap, Object value) {
        items.add(new Object[] {text1, text2, bitmap, value});
        adapter.notifyDataSetChanged();
    }

    public Object GetItem(int index) {
        return items.get(index)[3];
    }

    public int getSize() {
        return items.size();
    }

    public void Clear() {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    public void setFastScrollEnabled(boolean enabled) {
        getObject().setFastScrollEnabled(enabled);
    }

    /**
     * Copies only the template's text colour, typeface and size, so other settings made on Label
     * or SecondLabel, such as gravity or background, do not reach the rows in this stub, unlike
     * B4A's ListView.
     */
    private static void style(TextView t, TextView template) {
        t.setTextColor(template.getTextColors());
        t.setTypeface(template.getTypeface());
        t.setTextSize(TypedValue.COMPLEX_UNIT_PX, template.getTextSize());
    }

    private class Adapter extends BaseAdapter {
        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position)[3];
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View row, ViewGroup parent) {
            int h = twoLines.itemHeight;
            if (row == null) {
                Context c = parent.getContext();
                LinearLayout r = new LinearLayout(c);
                LinearLayout texts = new LinearLayout(c);
                texts.setOrientation(LinearLayout.VERTICAL);
                r.addView(new ImageView(c), new LinearLayout.LayoutParams(h, h));
                texts.addView(new TextView(c));
                texts.addView(new TextView(c));
                r.addView(texts, new LinearLayout.LayoutParams(0, h, 1));
                row = r;
            }
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
            Object[] item = items.get(position);
            LinearLayout r = (LinearLayout) row;
            ViewGroup texts = (ViewGroup) r.getChildAt(1);
            ImageView img = (ImageView) r.getChildAt(0);
            img.getLayoutParams().width = img.getLayoutParams().height = h;
            img.setImageBitmap((Bitmap) item[2]);
            TextView t1 = (TextView) texts.getChildAt(0), t2 = (TextView) texts.getChildAt(1);
            style(t1, twoLines.Label.getObject());
            style(t2, twoLines.SecondLabel.getObject());
            t1.setText((CharSequence) item[0]);
            t2.setText((CharSequence) item[1]);
            return row;
        }
    }
}

// Stand-in for the CityPicker library (com.lljjcoder.citypickerview): only what this app calls.
package com.lljjcoder.citypickerview.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Address picker shown at the bottom over the activity: three linked lists province / city /
 * district from city_data.json (shipped next to this package on the class path). 确定 calls the
 * listener set at that moment with province, city, district and the district's code.
 */
public class CityPicker {
    private static final String DATA = "/com/lljjcoder/citypickerview/city_data.json";
    private static JSONArray provinces;

    private final Builder config;
    private OnCityItemClickListener listener;
    private int provinceIndex;
    private int cityIndex;
    private int districtIndex;
    private FrameLayout overlay;
    private LinearLayout provinceList;
    private LinearLayout cityList;
    private LinearLayout districtList;

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);
    }

    public static class Builder {
        private final Context context;
        private int textSize = 18;
        private String title = "选择地区";
        private String titleBackgroundColor = "#E9E9E9";
        private String confirmTextColor = "#000000";
        private String cancelTextColor = "#000000";
        private String province;
        private String city;
        private String district;
        private int textColor = Color.BLACK;
        private boolean provinceCyclic;
        private boolean cityCyclic;
        private boolean districtCyclic;
        private int visibleItemsCount = 5;
        private int itemPadding = 5;
        private boolean onlyShowProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * In sp.
         */
        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            titleBackgroundColor = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            confirmTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            cancelTextColor = color;
            return this;
        }

        /**
         * Initially selected province (by name); the first one when absent.
         */
        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        /**
         * Kept as given: the stand-in's lists end at their last entry.
         */
        public Builder provinceCyclic(boolean cyclic) {
            provinceCyclic = cyclic;
            return this;
        }

        /**
         * Stored but never read, like the other two cyclic flags. In the library, a cyclic wheel
         * scrolls on from its last entry back to its first.
         */
        public Builder cityCyclic(boolean cyclic) {
            cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            districtCyclic = cyclic;
            return this;
        }

        /**
         * Rows visible at once in each list.
         */
        public Builder visibleItemsCount(int count) {
            visibleItemsCount = count;
            return this;
        }

        /**
         * Padding above and below each row, in px.
         */
        public Builder itemPadding(int padding) {
            itemPadding = padding;
            return this;
        }

        /**
         * Without the district list; the district passed to the listener is then "".
         */
        public Builder onlyShowProvinceAndCity(boolean only) {
            onlyShowProvinceAndCity = only;
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }

    private CityPicker(Builder config) {
        this.config = config;
        provinceIndex = Math.max(0, indexOf(provinces(), config.province));
        cityIndex = Math.max(0, indexOf(cities(), config.city));
        districtIndex = Math.max(0, indexOf(districts(), config.district));
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        Activity activity = findActivity(config.context);
        if (activity == null || overlay != null && overlay.getParent() != null) {
            return;
        }
        Context context = activity;
        overlay = new FrameLayout(context) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        dismiss();
                    }
                    return true;
                }
                return super.dispatchKeyEvent(event);
            }
        };
        overlay.setBackgroundColor(Color.parseColor("#80000000"));
        overlay.setClickable(true);
        overlay.setFocusableInTouchMode(true);
        overlay.setOnClickListener(v -> dismiss());

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setBackgroundColor(Color.parseColor(config.titleBackgroundColor));
        TextView cancel = text(context, "取消", Color.parseColor(config.cancelTextColor));
        cancel.setOnClickListener(v -> dismiss());
        TextView title = text(context, config.title, Color.BLACK);
        title.setGravity(Gravity.CENTER);
        TextView confirm = text(context, "确定", Color.parseColor(config.confirmTextColor));
        confirm.setOnClickListener(v -> confirm());
        header.addView(cancel);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(confirm);
        panel.addView(header);

        LinearLayout columns = new LinearLayout(context);
        provinceList = column(context, columns);
        cityList = column(context, columns);
        districtList = column(context, columns);
        if (config.onlyShowProvinceAndCity) {
            ((View) districtList.getParent()).setVisibility(View.GONE);
        }
        // The visible rows only approximate the library's visibleItemsCount. Each row's height is
        // guessed as 1.5 times the text size in px plus both paddings. For example, 18 sp at a
        // scale of 3 gives 54 px, times 1.5 is 81, plus 2 × 5 is 91 px, so five rows make a 455 px
        // tall set of columns.
        int rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, config.textSize,
                context.getResources().getDisplayMetrics()) * 3 / 2 + 2 * config.itemPadding;
        panel.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                rowHeight * config.visibleItemsCount));
        overlay.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // Each column is a scrolled list whose entry is chosen by tapping a row, not a wheel whose
        // centred entry becomes the choice as in the library. Picking a province sends city and
        // district back to their first entries before the lists are rebuilt.
        fill(provinceList, provinces(), provinceIndex, i -> {
            provinceIndex = i;
            cityIndex = 0;
            districtIndex = 0;
            refresh();
        });
        refresh();
        ((ViewGroup) activity.getWindow().getDecorView()).addView(overlay, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlay.requestFocus();
    }

    private void refresh() {
        mark(provinceList, provinceIndex);
        fill(cityList, cities(), cityIndex, i -> {
            cityIndex = i;
            districtIndex = 0;
            refresh();
        });
        fill(districtList, districts(), districtIndex, i -> {
            districtIndex = i;
            mark(districtList, i);
        });
    }

    private void confirm() {
        dismiss();
        if (listener == null) {
            return;
        }
        JSONObject province = provinces().optJSONObject(provinceIndex);
        JSONObject city = cities().optJSONObject(cityIndex);
        JSONObject district = config.onlyShowProvinceAndCity ? null : districts().optJSONObject(districtIndex);
        listener.onSelected(province.optString("name"), city.optString("name"),
                district == null ? "" : district.optString("name"),
                district == null ? city.optString("code") : district.optString("code"));
    }

    private void dismiss() {
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    private interface OnRowClick {
        void onClick(int index);
    }

    private LinearLayout column(Context context, LinearLayout columns) {
        ScrollView scrollView = new ScrollView(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);
        columns.addView(scrollView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return list;
    }

    private void fill(LinearLayout list, JSONArray entries, int selected, OnRowClick onClick) {
        list.removeAllViews();
        for (int i = 0; i < entries.length(); i++) {
            final int index = i;
            TextView row = text(list.getContext(), entries.optJSONObject(i).optString("name"), config.textColor);
            row.setGravity(Gravity.CENTER);
            row.setPadding(0, config.itemPadding, 0, config.itemPadding);
            row.setOnClickListener(v -> onClick.onClick(index));
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mark(list, selected);
        final ScrollView scrollView = (ScrollView) list.getParent();
        scrollView.post(() -> {
            View row = list.getChildAt(selected);
            scrollView.scrollTo(0, row == null ? 0 : row.getTop());
        });
    }

    private void mark(LinearLayout list, int selected) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            row.setSelected(i == selected);
            row.setBackgroundColor(i == selected ? Color.parseColor("#EEEEEE") : Color.TRANSPARENT);
        }
    }

    private TextView text(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.textSize);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private JSONArray cities() {
        JSONObject province = provinces().optJSONObject(provinceIndex);
        return province == null ? new JSONArray() : province.optJSONArray("cities");
    }

    private JSONArray districts() {
        JSONObject city = cities().optJSONObject(cityIndex);
        return city == null ? new JSONArray() : city.optJSONArray("districts");
    }

    private static int indexOf(JSONArray entries, String name) {
        for (int i = 0; i < entries.length(); i++) {
            if (entries.optJSONObject(i).optString("name").equals(name)) {
                return i;
            }
        }
        return -1;
    }

    private static synchronized JSONArray provinces() {
        if (provinces == null) {
            try (InputStream in = CityPicker.class.getResourceAsStream(DATA)) {
                if (in == null) {
                    throw new IOException("not on the class path");
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                provinces = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8)).getJSONArray("provinces");
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("CityPicker: cannot read " + DATA, e);
            }
        }
        return provinces;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

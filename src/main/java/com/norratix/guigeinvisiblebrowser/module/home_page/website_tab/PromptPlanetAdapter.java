/*
 * Supplies a tag cloud with one PlanetPromptView per Nav entry in the list given at construction.
 * The cloud asks getCount how many tags to draw, getView to build the tag at each position, and
 * getPopularity for that tag's weight.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page.website_tab;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.norratix.guigeinvisiblebrowser.data.bean.web.Nav;
import com.norratix.guigeinvisiblebrowser.wxapi.PlanetPromptView;

import java.util.List;

import tagcloud.TagCloudAdapter;

public class PromptPlanetAdapter extends TagCloudAdapter {

    /**
     * Held by reference, so changes made to the list after construction show up in later getCount
     * and getView calls.
     */
    private final List<Nav> dataList;

    public PromptPlanetAdapter(List<Nav> dataList) {
        this.dataList = dataList;
    }

    @Override
    public View getView(Context context, int position, ViewGroup parent) {
        PlanetPromptView promptView = new PlanetPromptView(context);
        promptView.setPrompt(dataList.get(position)); // 设置每个位置的数据
        return promptView;
    }

    @Override
    public int getCount() {
        return dataList.size(); // 数据集合的大小
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public int getPopularity(int position) {
        // Weights cycle from 0 to 9, so position 23 gets 3 and position 30 gets 0.
        return position % 10; // 热度按位置取模10
    }

    @Override
    public void onThemeColorChanged(View view, int themeColor) {}
}

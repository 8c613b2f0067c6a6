/*
 * Lets the user pick a province and then a city from a JSON address list packaged as an app asset,
 * and reports each chosen name with its id. Gson turns the asset into AddressModel, and the
 * province names become tags. Checking a province fills the city tag group from that province's
 * entry. Checking a city or county sends name/id pairs to the registered listener and pops the
 * fragment. The listeners share the name-to-id maps and selectedProvinceId, which loadCities fills
 * before any city tag can be checked.
 */
package com.normero.imeiping.module.widget.cityselect;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.android.geolo.library.taggroup.GeoloTagGroup;
import com.normero.imeiping.R;
import com.normero.imeiping.databinding.RegionSelectBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.widget.cityselect.model.AddressDtailsEntity;
import com.normero.imeiping.module.widget.cityselect.model.AddressModel;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.google.gson.Gson;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

@ActivityFragmentInject(contentViewId = R.layout.city_choise_layout)
public class CitySelectFragment extends BaseLazyFragment<CitySelectPresenter, CitySelectModel> implements CitySelectContract.CitySelectView {

    /**
     * Stored by initView; every later method reads it, so none of them works before initView has
     * run.
     */
    private RegionSelectBinding binding;
    private OnAddressSelectListener selectListener;
    private AddressDtailsEntity addressEntity;

    /**
     * Each map goes from display name to id; when a name repeats, the id put last wins.
     */
    private HashMap<String, String> provinceIds = new HashMap<>();
    private HashMap<String, String> cityIds = new HashMap<>();
    private HashMap<String, String> areaIds = new HashMap<>();

    /**
     * Set by findSelectedProvince when a province name matches, and stays "" until then; both
     * final listeners report it as the province id.
     */
    private String selectedProvinceId = "";

    /**
     * Reads the whole asset into one UTF-8 string, with the buffer sized by available(); any
     * exception is printed and becomes "", so callers must handle an empty result.
     */
    public static String readAssetFile(Context context, String filename) {
        try (InputStream is = context.getResources().getAssets().open(filename)) {
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            String text = new String(buffer, "utf-8");
            return text;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    @Override
    protected void initPresenter() {
        mPresenter.setVM(getContext(), this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding binding) {
        // The cast holds only while the injected layout generates RegionSelectBinding.
        this.binding = (RegionSelectBinding) binding;
        this.binding.includedTopBar.backButton.setOnClickListener(view -> pop());
        this.binding.includedTopBar.titleText.setText("选择地址");
        // Called after the binding is stored because both steps inside initData use it.
        initData();
    }

    public static CitySelectFragment newInstance() {
        return new CitySelectFragment();
    }

    private void initData() {
        loadProvinces();
        bindTagListeners();
    }

    private void loadProvinces() {

        String content = readAssetFile(getContext(), "address.txt");
        Gson gson = new Gson();
        // Gson fills AddressModel's public fields by name; empty content gives null, which the
        // check below handles.
        AddressModel addressModel = gson.fromJson(content, AddressModel.class);
        if (addressModel != null) {
            addressEntity = addressModel.Result;
            if (addressEntity == null) {
                return;
            }
            // Goes on only when at least one province entry exists; otherwise no tags are set.
            if (addressEntity.ProvinceItems != null && addressEntity.ProvinceItems.Province != null && addressEntity.ProvinceItems.Province.size() > 0) {
                if (provinceIds == null) {
                    provinceIds = new HashMap<>();
                }

                for (int i = 0; i < addressEntity.ProvinceItems.Province.size(); i++) {

                    AddressDtailsEntity.ProvinceEntity provinceEntity = addressEntity.ProvinceItems.Province.get(i);
                    if (provinceEntity != null) {
                        // Null entries are skipped; each remaining province adds a name-to-id
                        // pair.
                        provinceIds.put(provinceEntity.province.name, provinceEntity.province.id);
                    }
                }

                // Tag order follows the HashMap's key iteration, not the order in the asset.
                ArrayList<String> provinceList = new ArrayList<>(provinceIds.keySet());
                binding.provinceTagGroup.setTags(provinceList);
            }
        }

    }

    private void bindTagListeners() {

        binding.provinceTagGroup.setOnTagChangeListener(new GeoloTagGroup.OnTagChangeListener() {
            @Override
            public void onAppend(GeoloTagGroup geoloTagGroup, String s) {
            }

            @Override
            public void onCheckedChanged(GeoloTagGroup geoloTagGroup, String tag, boolean b) {

                if (!TextUtils.isEmpty(tag)) {
                    // This fixed tag ends the flow at once: it reports the tag with the fixed id
                    // "00099" and empty city and area pairs, then closes without loading cities.
                    if (tag.equals("海外")) {
                        if (selectListener != null) {
                            selectListener.onAddressSelected(new String[]{tag, "00099"}, new String[]{"", ""}, new String[]{"", ""});
                        }
                        pop();
                        return;
                    }
                }

                // For any other province, the city section shows, the county section hides, and
                // the city tags are rebuilt for the checked province.
                binding.cityLayout.setVisibility(View.VISIBLE);
                binding.countyLayout.setVisibility(View.GONE);
                binding.cityTitle.setText(tag);
                loadCities(tag);
            }

            @Override
            public void onDelete(GeoloTagGroup geoloTagGroup, String s) {
            }
        });

        binding.cityTagGroup.setOnTagChangeListener(new GeoloTagGroup.OnTagChangeListener() {
            @Override
            public void onAppend(GeoloTagGroup geoloTagGroup, String s) {
            }

            @Override
            public void onCheckedChanged(GeoloTagGroup geoloTagGroup, String tag, boolean b) {
                if (selectListener != null) {
                    // Takes the first checked tag of each group, so a province and a city must be
                    // checked. pid comes from loadCities and cid from cityIds; the area pair
                    // repeats the city name with id "0".
                    String province = binding.provinceTagGroup.getCheckedTags()[0];
                    String city = binding.cityTagGroup.getCheckedTags()[0];
                    String pid = selectedProvinceId;
                    String cid = cityIds.get(city);
                    selectListener.onAddressSelected(new String[]{province, pid}, new String[]{city, cid}, new String[]{tag, "0"});
                }

                // Pops even when no listener is registered.
                pop();
            }

            @Override
            public void onDelete(GeoloTagGroup geoloTagGroup, String s) {
            }
        });

        binding.countyTagGroup.setOnTagChangeListener(new GeoloTagGroup.OnTagChangeListener() {
            @Override
            public void onAppend(GeoloTagGroup geoloTagGroup, String s) {
            }

            @Override
            public void onCheckedChanged(GeoloTagGroup geoloTagGroup, String tag, boolean b) {
                if (selectListener != null) {
                    binding.countyTitle.setText(tag);
                    String province = binding.provinceTagGroup.getCheckedTags()[0];
                    String city = binding.cityTagGroup.getCheckedTags()[0];
                    String pid = selectedProvinceId;
                    String cid = cityIds.get(city);
                    // Looked up by county name, so aid is null when areaIds has no entry for this
                    // tag.
                    String aid = areaIds.get(tag);
                    selectListener.onAddressSelected(new String[]{province, pid}, new String[]{city, cid}, new String[]{tag, aid});
                }

                pop();
            }

            @Override
            public void onDelete(GeoloTagGroup geoloTagGroup, String s) {
            }
        });

    }

    /**
     * Matches the first checked province tag against entries with a non-empty name, records the
     * match's id in selectedProvinceId and returns it; returns null when the data is missing or
     * nothing matches. Past the data checks it also empties areaIds.
     */
    private AddressDtailsEntity.ProvinceEntity findSelectedProvince() {
        if (addressEntity == null)
            return null;
        if (addressEntity.ProvinceItems == null || addressEntity.ProvinceItems.Province == null || addressEntity.ProvinceItems.Province.size() <= 0)
            return null;
        if (areaIds != null && areaIds.size() > 0)
            areaIds.clear();

        String tag = binding.provinceTagGroup.getCheckedTags()[0];
        for (int i = 0; i < addressEntity.ProvinceItems.Province.size(); i++) {
            AddressDtailsEntity.ProvinceEntity entity = addressEntity.ProvinceItems.Province.get(i);
            if (entity != null && entity.province != null && !TextUtils.isEmpty(entity.province.name)) {
                if (entity.province.name.equals(tag)) {
                    selectedProvinceId = entity.province.id;
                    return entity;
                }
            }
        }
        return null;
    }

    /**
     * Returns this so it can chain, for example newInstance().setSelectListener(listener).
     */
    public CitySelectFragment setSelectListener(OnAddressSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }


    /**
     * 下一级联
     */
    public void loadCities(Object object) {

        // The province comes from the tag checked in provinceTagGroup, not from the argument.
        AddressDtailsEntity.ProvinceEntity entity = findSelectedProvince();

        // Emptied first so that ids of the previous province's cities cannot be found after a new
        // province is chosen.
        if (cityIds != null && cityIds.size() > 0)
            cityIds.clear();

        if (entity != null && entity.citys != null && entity.citys.size() > 0) {

            for (int i = 0; i < entity.citys.size(); i++) {
                AddressDtailsEntity.ProvinceEntity.CityEntity cityEntity = entity.citys.get(i);
                cityIds.put(cityEntity.city.name, cityEntity.city.id);
            }

        }
        // City tags are replaced only when at least one city was found.
        if (!(cityIds == null || cityIds.isEmpty())) {
            ArrayList<String> cityList = new ArrayList<>(cityIds.keySet());
            binding.cityTagGroup.setTags(cityList);
        }

    }


    public interface OnAddressSelectListener {
        /**
         * Each array is a {name, id} pair for its level.
         */
        void onAddressSelected(String[] proveinces, String[] citys, String[] areas);
    }


}

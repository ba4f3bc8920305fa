package com.jalreto.driver.client.utils;

import android.content.Context;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * 读取assets/province_data.xml：省、市、区
 */
public class XmlParserHandler extends DefaultHandler {

	private Context context;
	/** 所有的省 */
	private String[] mProvinceDatas = new String[] {};
	/** 省 -> 市 */
	private Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();
	/** "省 市" -> 区 */
	private Map<String, String[]> mDistrictDatasMap = new HashMap<String, String[]>();

	private List<String> provinceList = new ArrayList<String>();
	private List<String> cityList;
	private List<String> districtList;
	private String currentProvince;
	private String currentCity;

	public XmlParserHandler(Context context) {
		this.context = context;
	}

	public void initProvinceDatas() {
		try {
			InputStream input = context.getAssets().open("province_data.xml");
			SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
			parser.parse(input, this);
			input.close();
			mProvinceDatas = provinceList.toArray(new String[provinceList.size()]);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		String name = attributes.getValue("name");
		if ("province".equals(qName)) {
			currentProvince = name;
			provinceList.add(name);
			cityList = new ArrayList<String>();
		} else if ("city".equals(qName)) {
			currentCity = name;
			cityList.add(name);
			districtList = new ArrayList<String>();
		} else if ("district".equals(qName)) {
			districtList.add(name);
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		if ("province".equals(qName)) {
			mCitisDatasMap.put(currentProvince, cityList.toArray(new String[cityList.size()]));
		} else if ("city".equals(qName)) {
			mDistrictDatasMap.put(currentProvince + " " + currentCity,
					districtList.toArray(new String[districtList.size()]));
		}
	}

	public String[] getmProvinceDatas() {
		return mProvinceDatas;
	}

	public String[] getCityDatas(String province) {
		String[] citys = mCitisDatasMap.get(province);
		return citys == null ? new String[] {} : citys;
	}

	public String[] getDistrictDatas(String province, String city) {
		String[] districts = mDistrictDatasMap.get(province + " " + city);
		return districts == null ? new String[] {} : districts;
	}
}

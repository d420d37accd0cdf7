/*
 * Builds a province, city and district tree from a SAX parse of an XML address list. Elements are
 * expected to be nested province, city, district. Each start tag creates a fresh model named from
 * its first attribute, and each end tag attaches the finished model to the one enclosing it. A
 * province therefore joins the result list only when its closing tag is reached.
 */
package com.brarara.mycenter.network;

import com.brarara.mycenter.entry.CityModel;
import com.brarara.mycenter.entry.DistrictModel;
import com.brarara.mycenter.entry.ProvinceModel;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class ProvinceXmlHandler extends DefaultHandler {

	/*
	 * 
	 * 需要下面的实体类
	 * 
	 * ProvinceModel
	 * 
	 * CityModel
	 * 
	 * DistrictModel
	 */

	private List<ProvinceModel> provinces = new ArrayList<ProvinceModel>();
	/**
	 * These hold the model currently being filled and are replaced at each matching start tag.
	 */
	ProvinceModel currentProvince = new ProvinceModel();
	CityModel currentCity = new CityModel();
	DistrictModel currentDistrict = new DistrictModel();

	public List<ProvinceModel> getProvinces() {
		return provinces;
	}

	@Override
	public void characters(char[] ch, int start, int length) {

	}

	@Override
	public void startDocument() {

	}

	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) {
		// Attributes are read by position, so the name must come first and, for a district, the
		// zip code second.
		if (qName.equals("province")) {
			currentProvince = new ProvinceModel();
			currentProvince.setName(atts.getValue(0));
			currentProvince.setCityList(new ArrayList<CityModel>());
		} else if (qName.equals("city")) {
			currentCity = new CityModel();
			currentCity.setName(atts.getValue(0));
			currentCity.setDistrictList(new ArrayList<DistrictModel>());
		} else if (qName.equals("district")) {
			currentDistrict = new DistrictModel();
			currentDistrict.setName(atts.getValue(0));
			currentDistrict.setZipcode(atts.getValue(1));
		}
	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName) {
		if (qName.equals("district")) {
			currentCity.getDistrictList().add(currentDistrict);
		} else if (qName.equals("city")) {
			currentProvince.getCityList().add(currentCity);
		} else if (qName.equals("province")) {
			// The list is never cleared, so reusing one handler for a second parse appends to the
			// earlier provinces.
			provinces.add(currentProvince);
		}
	}
}

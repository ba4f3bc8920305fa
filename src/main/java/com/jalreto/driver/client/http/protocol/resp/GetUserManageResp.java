package com.jalreto.driver.client.http.protocol.resp;

import com.h.androidexception.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;
import com.jalreto.driver.client.object.UserManage;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Each child node is cast to Element, so the response must hold only element children, one per
 * user. Parsing appends to arrayList and never clears it.
 */
public class GetUserManageResp extends XmlParse{
	public ArrayList<UserManage> arrayList=new ArrayList<UserManage>();

	@Override
	public void parseXml(Element e) throws DecodeMessageException {
	NodeList nodePaids = e.getChildNodes();
		
		if(nodePaids.getLength() > 0) {
			for(int i=0;i<nodePaids.getLength();i++){
				Element paidEl = (Element)nodePaids.item(i);
				UserManage userManage=new UserManage();
				userManage.setUserId(paidEl.getAttribute("id"));
				userManage.setName(paidEl.getAttribute("name"));
				userManage.setPhoneNumber(paidEl.getAttribute("phoneNum"));
				userManage.setUserState(paidEl.getAttribute("type"));
				arrayList.add(userManage);
			}
		}
		
	}

}

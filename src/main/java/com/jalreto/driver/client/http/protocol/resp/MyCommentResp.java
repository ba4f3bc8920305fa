package com.jalreto.driver.client.http.protocol.resp;

import com.h.androidexception.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;
import com.jalreto.driver.client.object.MyComment;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class MyCommentResp extends XmlParse{
	public ArrayList<MyComment> arrayList=new ArrayList<MyComment>();

	@Override
	public void parseXml(Element e) throws DecodeMessageException {
		// Each child must be an element, and each one becomes a MyComment appended to arrayList,
		// which is never cleared.
		NodeList nodePaids = e.getChildNodes();
		
        for(int i=0;i<nodePaids.getLength();i++){
            Element lorryEl = (Element)nodePaids.item(i);
            MyComment myComment=new MyComment();
             	myComment.setCarNo(lorryEl.getAttribute("carNo"));
            	// Only the exact value "1" marks the comment state true. An empty or any other
            	// value gives false.
            	myComment.setCommentState(lorryEl.getAttribute("commentState").equals("1"));
            	myComment.setDate(lorryEl.getAttribute("date"));
            	myComment.setDriverName(lorryEl.getAttribute("driverName"));
            	myComment.setEndAddress(lorryEl.getAttribute("endAddress"));
            	myComment.setId(lorryEl.getAttribute("id"));
            	myComment.setWaybillId(lorryEl.getAttribute("waybillId"));
            	myComment.setDriverTel(lorryEl.getAttribute("driverTel"));
            	myComment.setCommentContext(lorryEl.getAttribute("commentContext"));
            	myComment.setMoney(lorryEl.getAttribute("money"));
            	// starSum is parsed as a float and then truncated toward zero. For example, "4.5"
            	// gives 4, and an empty attribute gives 0.
            	myComment.setStarSum((int)Float.parseFloat(lorryEl.getAttribute("starSum").length()>0? lorryEl.getAttribute("starSum"):"0"));
            	myComment.setStartAddress(lorryEl.getAttribute("startAddress"));
            	arrayList.add(myComment);
        }
		
	}

}

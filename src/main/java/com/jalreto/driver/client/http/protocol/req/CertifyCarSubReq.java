/*
 * Request that submits or updates a car certification: setBody writes the plate, three numeric
 * ids, two time strings and three image strings as XML attributes after the checksum, and action
 * picks the endpoint from carId. It reports needing a sid but no chid.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.http.protocol.BaseREQ;
import com.jalreto.driver.client.utils.FileUtils;

import org.xmlpull.v1.XmlSerializer;

//车辆认证提交
public class CertifyCarSubReq extends BaseREQ {

    private String carNo;
    private int carLen;
    private int carType;
    private int carWeight;
    private String RunTime;
    private String OperationTime;
    private String img1;
    private String img2;
    private String img3;
    private String carId;

    public CertifyCarSubReq(String carNo, int len, int type, int weight, String runtime, String operationtime,
            String img1, String img2, String img3, String carId) {
        this.carNo = carNo;
        carLen = len;
        carType = type;
        carWeight = weight;
        RunTime = runtime;
        OperationTime = operationtime;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        // A null carId becomes "", so setBody always writes a carId attribute and action only has
        // to tell empty from non-empty.
        this.carId = carId == null ? "" : carId;
    }

    @Override
    protected boolean needChid() {
        return false;
    }

    @Override
    protected boolean needSid() {
        return true;
    }

    @Override
    protected void setBody(XmlSerializer xs) throws Exception {
        xs.attribute(null, "checksum", FileUtils.MD5.getMD5(Config.C_S + "xiaomage" + rKey));
        xs.attribute(null, "plate", carNo);
        // The int fields become decimal strings by appending ""; carLen goes to car_length_id,
        // carType to car_num_id and carWeight to car_carry_id.
        xs.attribute(null, "car_length_id", carLen + "");
        xs.attribute(null, "car_num_id", carType + "");
        xs.attribute(null, "car_carry_id", carWeight + "");
        // OperationTime is written as yingyunOutTime here, and RunTime as xingshiOutTime at the
        // end of the body.
        xs.attribute(null, "yingyunOutTime", OperationTime);
        // The three images go out as plain string attributes; this class does not override
        // getFileData.
        xs.attribute(null, "img1", img1);
        xs.attribute(null, "img2", img2);
        xs.attribute(null, "img3", img3);
        xs.attribute(null, "carId", carId);
        xs.attribute(null, "xingshiOutTime", RunTime);
    }

    @Override
    protected String action() {
        // Example: carId "" selects driver_certify_car_sub, while any non-empty carId such as "7"
        // selects updateCar.
        return carId != null && carId.length() > 0 ? "updateCar" : "driver_certify_car_sub";
    }

}

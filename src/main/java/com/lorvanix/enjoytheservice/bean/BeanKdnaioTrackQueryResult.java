package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 
 * [BeanKdnaioTrackQueryResult.java]
 * 功能描述: [即时查询返回参数]
 *
 */
public class BeanKdnaioTrackQueryResult implements Serializable {
	/**
	 * 电商ID
	 */
	private String EBusinessID;
	/**
	 * 订单编号：快递公司编码为UC时必填
	 */
	private String OrderCode;
	/**
	 * EBusinessID
	 *
	 * @return the EBusinessID
	 */
	
	public String getEBusinessID() {
		// Field names start with a capital letter, while the accessors follow bean naming. A
		// mapper that reads fields directly and one that uses getters can therefore produce
		// different key names for the same value.
		return EBusinessID;
	}

	/**
	 * @param eBusinessID the eBusinessID to set
	 */
	
	public void setEBusinessID(String eBusinessID) {
		EBusinessID = eBusinessID;
	}
	/**
	 * OrderCode
	 *
	 * @return the OrderCode
	 */
	
	public String getOrderCode() {
		return OrderCode;
	}

	/**
	 * @param orderCode the orderCode to set
	 */
	
	public void setOrderCode(String orderCode) {
		OrderCode = orderCode;
	}
	/**
	 * 快递公司编码:100003 EMS，100001 顺丰
	 */
	private String ShipperCode;
	/**
	 * ShipperCode
	 *
	 * @return the ShipperCode
	 */
	
	public String getShipperCode() {
		return ShipperCode;
	}

	/**
	 * @param shipperCode the shipperCode to set
	 */
	
	public void setShipperCode(String shipperCode) {
		ShipperCode = shipperCode;
	}
	/**
	 * 物流运单号
	 */
	private String LogisticCode;
	/**
	 * 成功与否 true或false
	 */
	private boolean Success;
	/**
	 * LogisticCode
	 *
	 * @return the LogisticCode
	 */
	
	public String getLogisticCode() {
		return LogisticCode;
	}

	/**
	 * @param logisticCode the logisticCode to set
	 */
	
	public void setLogisticCode(String logisticCode) {
		LogisticCode = logisticCode;
	}
	/**
	 * Success
	 *
	 * @return the Success
	 */
	
	public boolean isSuccess() {
		// Success is a primitive boolean, so a result built without setting it reports false.
		return Success;
	}

	/**
	 * @param success the success to set
	 */
	
	public void setSuccess(boolean success) {
		Success = success;
	}
	/**
	 * 失败原因
	 */
	private String Reason;
	/**
	 * 物流状态 2-在途中, 3-签收,4-问题件
	 */
	private String State;
	/**
	 * Reason
	 *
	 * @return Reason
	 */
	
	public String getReason() {
		return Reason;
	}

	/**
	 * @param reason the reason to set
	 */
	
	public void setReason(String reason) {
		Reason = reason;
	}
	/**
	 * 路由信息，请参考所有已开通物流公司
	 */
	private List<Traces> Traces;
	/**
	 * State
	 *
	 * @return the State
	 */
	
	public String getState() {
		// State is a String, so compare it with equals, for example "3".equals(getState()), which
		// also copes with null.
		return State;
	}

	/**
	 * @param state the state to set
	 */
	
	public void setState(String state) {
		State = state;
	}
	/**
	 * Traces
	 *
	 * @return the Traces
	 */
	
	public List<Traces> getTraces() {
		return Traces;
	}

	/**
	 * @param traces the traces to set
	 */
	
	public void setTraces(List<Traces> traces) {
		Traces = traces;
	}
	/**
	 * Prints every field, including each trace through its own toString, so the output grows with
	 * the number of traces. Dates print in the JVM's default time zone.
	 */
	@Override
	public String toString() {
		return "BeanKdnaioTrackQueryResult [EBusinessID=" + EBusinessID + ", OrderCode=" + OrderCode + ", ShipperCode="
				+ ShipperCode + ", LogisticCode=" + LogisticCode + ", Success=" + Success + ", Reason=" + Reason
				+ ", State=" + State + ", Traces=" + Traces + "]";
	}
	
	/**
	 * This is a non-static inner class, so each instance holds a hidden reference to an enclosing
	 * result. It can only be created as outer.new Traces(), and Java-serializing a trace also
	 * serializes the enclosing result.
	 */
	public class Traces implements Serializable {
		/**
		 * 轨迹时间
		 */
		private Date AcceptTime;
		/**
		 * 轨迹信息
		 */

		private String AcceptStation;

		/**
		 * AcceptTime
		 * @return the acceptTime
		 */
		
		public Date getAcceptTime() {
			return AcceptTime;
		}

		/**
		 * @param acceptTime the acceptTime to set
		 */
		
		public void setAcceptTime(Date acceptTime) {
			AcceptTime = acceptTime;
		}

		/**
		 * AcceptStation
		 * @return the acceptStation
		 */
		
		public String getAcceptStation() {
			return AcceptStation;
		}

		/**
		 * @param acceptStation the acceptStation to set
		 */
		
		public void setAcceptStation(String acceptStation) {
			AcceptStation = acceptStation;
		}

		@Override
		public String toString() {
			return "Traces [AcceptTime=" + AcceptTime + ", AcceptStation=" + AcceptStation + "]";
		}

	}
}

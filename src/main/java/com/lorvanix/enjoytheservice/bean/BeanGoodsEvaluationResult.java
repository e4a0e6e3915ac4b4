package com.lorvanix.enjoytheservice.bean;

/**
 * 
 * [BeanGoodsEvaluationResult.java] 功能描述: [评论list接口返回]
 * 
 */
public class BeanGoodsEvaluationResult extends BeanNewResult<BeanGoodsEvaluation> {

	/**
	 * The counts are primitive ints and averageSatisValue is a float, so unset values read as 0
	 * and 0.0, the same as real zeros.
	 */
	private int allSum;// 全部评价数量

	private int favorableSum;// 好评数量

	private int latestSum;// 最新数量

	private int imageSum;// 带图数量

	private float averageSatisValue;//平均满意度


	/**
	 * getName returns the string passed to the constructor, which differs from name():
	 * ALL.getName() is "all", while ALL.name() is "ALL". valueOf accepts only name(), so a lookup
	 * by these strings has to loop over values().
	 */
	public enum EvaluateType {
		ALL("all"), FAVORABLE("favorable "), LATEST("latest "), IMAGE("image ");
		private String name;

		private EvaluateType(String name) {
			this.name = name;
		}

		/**
		 * name
		 * 
		 * @return the name
		 */

		public String getName() {
			return name;
		}
	}
	/**
	 * allSum
	 *
	 * @return  the allSum
	 */
	
	public int getAllSum() {
		return allSum;
	}
	/**
	 * @param allSum the allSum to set
	 */
	
	public void setAllSum(int allSum) {
		this.allSum = allSum;
	}
	/**
	 * favorableSum
	 *
	 * @return  the favorableSum
	 */
	
	public int getFavorableSum() {
		return favorableSum;
	}
	/**
	 * @param favorableSum the favorableSum to set
	 */
	
	public void setFavorableSum(int favorableSum) {
		this.favorableSum = favorableSum;
	}
	/**
	 * latestSum
	 *
	 * @return  the latestSum
	 */
	
	public int getLatestSum() {
		return latestSum;
	}
	/**
	 * @param latestSum the latestSum to set
	 */
	
	public void setLatestSum(int latestSum) {
		this.latestSum = latestSum;
	}
	/**
	 * imageSum
	 *
	 * @return  the imageSum
	 */
	
	public int getImageSum() {
		return imageSum;
	}
	/**
	 * @param imageSum the imageSum to set
	 */
	
	public void setImageSum(int imageSum) {
		this.imageSum = imageSum;
	}
	/**
	 * averageSatisValue
	 *
	 * @return  the averageSatisValue
	 */
	
	public float getAverageSatisValue() {
		return averageSatisValue;
	}
	/**
	 * @param averageSatisValue the averageSatisValue to set
	 */
	
	public void setAverageSatisValue(float averageSatisValue) {
		this.averageSatisValue = averageSatisValue;
	}
	
	
}

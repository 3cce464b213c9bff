/*
 * Payment record of eight text values. Each has a setter under its field name, but several getters
 * use other names: getMoneyCommRetired, getHouse, getMedical and getMoneySpecialRetired read
 * commonRetiredMoney, medicalHousingMoney, retiredMedicalMoney and specialRetiredMoney. Nothing
 * here parses or adds the amounts, so moneySum holds whatever was set.
 */
package cn.org.obbenia.fund.entity;

/**
 * One retirement payment record.
 */
public class ProvidentFundRecord {
	private String baseMoney;
	private String belongMonth;
	private String commonRetiredMoney;
	private String medicalHousingMoney;
	private String retiredMedicalMoney;
	private String specialRetiredMoney;
	private String moneySum;
	private String renderType;

	public String getBaseMoney() {
		return baseMoney;
	}

	public void setBaseMoney(String baseMoney) {
		this.baseMoney = baseMoney;
	}

	public String getBelongMonth() {
		return belongMonth;
	}

	public void setBelongMonth(String belongMonth) {
		this.belongMonth = belongMonth;
	}

	public String getMoneyCommRetired() {
		return commonRetiredMoney;
	}

	public void setCommonRetiredMoney(String commonRetiredMoney) {
		this.commonRetiredMoney = commonRetiredMoney;
	}

	/**
	 * Returns medicalHousingMoney; there is no separate housing field.
	 */
	public String getHouse() {
		return medicalHousingMoney;
	}

	public void setMedicalHousingMoney(String medicalHousingMoney) {
		this.medicalHousingMoney = medicalHousingMoney;
	}

	public String getMedical() {
		return retiredMedicalMoney;
	}

	public void setRetiredMedicalMoney(String retiredMedicalMoney) {
		this.retiredMedicalMoney = retiredMedicalMoney;
	}

	public String getMoneySpecialRetired() {
		return specialRetiredMoney;
	}

	public void setSpecialRetiredMoney(String specialRetiredMoney) {
		this.specialRetiredMoney = specialRetiredMoney;
	}

	public String getMoneySum() {
		return moneySum;
	}

	public void setMoneySum(String moneySum) {
		this.moneySum = moneySum;
	}

	public String getRenderType() {
		return renderType;
	}

	public void setRenderType(String renderType) {
		this.renderType = renderType;
	}
}

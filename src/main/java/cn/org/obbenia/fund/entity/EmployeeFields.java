package cn.org.obbenia.fund.entity;

/**
 * Fourteen employee fields, emp1 to emp14.
 */
public class EmployeeFields {
	private String emp1;
	private String emp2;
	private String emp3;
	private String emp4;
	private String emp5;
	private String emp6;
	private String emp7;
	private String emp8;
	private String emp9;
	private String emp10;
	private String emp11;
	private String emp12;
	private String emp13;
	private String emp14;

	public String getEmp1() {
		return emp1;
	}

	public void setEmp1(String emp1) {
		this.emp1 = emp1;
	}

	public String getEmp2() {
		return emp2;
	}

	public void setEmp2(String emp2) {
		this.emp2 = emp2;
	}

	public String getEmp3() {
		return emp3;
	}

	public void setEmp3(String emp3) {
		this.emp3 = emp3;
	}

	public String getEmp4() {
		return emp4;
	}

	public void setEmp4(String emp4) {
		this.emp4 = emp4;
	}

	public String getEmp5() {
		return emp5;
	}

	public void setEmp5(String emp5) {
		this.emp5 = emp5;
	}

	public String getEmp6() {
		return emp6;
	}

	public void setEmp6(String emp6) {
		this.emp6 = emp6;
	}

	public String getEmp7() {
		return emp7;
	}

	public void setEmp7(String emp7) {
		this.emp7 = emp7;
	}

	public String getEmp8() {
		return emp8;
	}

	public void setEmp8(String emp8) {
		this.emp8 = emp8;
	}

	public String getEmp9() {
		return emp9;
	}

	public void setEmp9(String emp9) {
		this.emp9 = emp9;
	}

	public String getEmp10() {
		return emp10;
	}

	public void setEmp10(String emp10) {
		this.emp10 = emp10;
	}

	public String getEmp11() {
		return emp11;
	}

	public void setEmp11(String emp11) {
		this.emp11 = emp11;
	}

	public String getEmp12() {
		return emp12;
	}

	public void setEmp12(String emp12) {
		this.emp12 = emp12;
	}

	public String getEmp13() {
		return emp13;
	}

	public void setEmp13(String emp13) {
		this.emp13 = emp13;
	}

	public String getEmp14() {
		return emp14;
	}

	public void setEmp14(String emp14) {
		this.emp14 = emp14;
	}
}

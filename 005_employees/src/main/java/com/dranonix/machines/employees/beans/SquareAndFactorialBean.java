/*
 * Serializable bean holding two int values, both 0 until set; toString renders them as, for
 * example, num1=4, num2=5.
 */
package com.dranonix.machines.employees.beans;

import java.io.Serializable;

public class SquareAndFactorialBean implements Serializable{
	private int num1;
	private int num2;
	public SquareAndFactorialBean() {

	}
	public void setNum1(int num1) {
		this.num1 = num1;
	}
	public int getNum1() {
		return num1;
	}
	public void setNum2(int num2) {
		this.num2 = num2;
	}
	public int getNum2() {
		return num2;
	}
	public String toString() {
		return "num1="+num1+", num2="+num2;
	}
}

/*
 * Pairs a request parameter key with its value as two Strings that stay null until set. Unlike its
 * sibling models, it does not implement Serializable.
 */
package com.dordeno.huizedaojia.model;

public class Parameter {
	private String  parameter_key;	//请求参数key

	private String parameter_data;	//请求参数value

	public String getParameter_data() {
		return parameter_data;
	}

	public void setParameter_data(String parameter_data) {
		this.parameter_data = parameter_data;
	}

	public String getParameter_key() {
		return parameter_key;
	}

	public void setParameter_key(String parameter_key) {
		this.parameter_key = parameter_key;
	}
}

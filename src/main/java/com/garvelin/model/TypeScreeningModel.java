/*
 * Holds one quick-filter option: a type, a typenamber and an isChoose flag, as a BaseModel
 * subclass.
 */
package com.garvelin.model;

/*
 * 快捷筛选
 */
public class TypeScreeningModel extends BaseModel {

	private static final long serialVersionUID = 1L;
	
	
	private String type;
	
	private String typenamber;
	
	/**
	 * The pair isChoose and setChoose gives JavaBeans the property name choose. The flag starts
	 * false.
	 */
	private boolean isChoose;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTypenamber() {
		return typenamber;
	}

	public void setTypenamber(String typenamber) {
		this.typenamber = typenamber;
	}

	public boolean isChoose() {
		return isChoose;
	}

	public void setChoose(boolean isChoose) {
		this.isChoose = isChoose;
	}

}

/*
 * Serializable holder that copies a TextInformation's position and value when it is constructed,
 * and afterwards lets callers change both through setters.
 */
package ticket.datamanager.beans;

import java.io.Serializable;

import ticket.datamanager.TextInformation;

/**
 * Text information bean
 */

public class TextInfoBean implements Serializable {

    /**
     * The value is fixed at 1, so serialized instances keep the same version id while the fields
     * stay compatible.
     */
    private static final long serialVersionUID = 1L;

    //ATTRIBUTES
    private Integer position;
    private String value;


    /**
     * A null textInfo causes a NullPointerException here.
     */
    public TextInfoBean(TextInformation textInfo) {
        this.position = textInfo.getPosition();
        this.value = textInfo.getValue();
    }

    public Integer getPosition() {
        return position;
    }

    public String getValue() {
        return value;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

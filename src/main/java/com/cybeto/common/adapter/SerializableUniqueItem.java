/*
 * Abstract base that makes a view-type item usable with Java serialization, with a fixed version
 * id.
 */
package com.cybeto.common.adapter;

import java.io.Serializable;

/**
 * 继承{@link UniqueItem}
 * <br/>
 * 继承{@link Serializable}
 *
 */
public abstract class SerializableUniqueItem implements UniqueItem, Serializable {

    private static final long serialVersionUID = 20180524L;

}

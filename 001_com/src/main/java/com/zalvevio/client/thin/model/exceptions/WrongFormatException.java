/*
 * A ServiceException subtype. An IOException's toString() becomes the message, or a plain string
 * is used as given.
 */
package com.zalvevio.client.thin.model.exceptions;

import java.io.IOException;

public class WrongFormatException extends ServiceException {

	private static final long serialVersionUID = -3901208297763422687L;


	public WrongFormatException(IOException e) {
        super(e);
    }


    public WrongFormatException(String m) {
        super(m);
    }
}

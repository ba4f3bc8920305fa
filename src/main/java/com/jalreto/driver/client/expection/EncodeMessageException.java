/*
 * Exception type for encoding failures that extends MException; both getter overrides only return
 * what MException's own getCauseMsg and getCauseCode give.
 */
package com.jalreto.driver.client.expection;

public class EncodeMessageException extends MException {

    private static final long serialVersionUID = -242527246862074519L;

    public EncodeMessageException(String msg)
    {
        super(msg);
    }

    public EncodeMessageException(String msg, int code)
    {
        super(msg);
    }

    @Override
    public String getCauseMsg()
    {
        return super.getCauseMsg();
    }

    @Override
    public int getCauseCode()
    {
        return super.getCauseCode();
    }

}

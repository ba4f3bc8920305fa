/*
 * Exception type for decoding failures that extends MException; both getter overrides only return
 * what MException's own getCauseMsg and getCauseCode give.
 */
package com.jalreto.driver.client.expection;

public class DecodeMessageException extends MException {

    private static final long serialVersionUID = 886679757189257008L;

    public DecodeMessageException(String msg)
    {
        super(msg);
    }

    public DecodeMessageException(String msg, int code)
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

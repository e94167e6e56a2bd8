package com.zalvevio.client.thin.model.direct.cloud.cce;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * One log of a cloud job run on Amazon Web Services: the log stream's name and its text.
 */
public class AWSLog implements CommonBeanSerialization
{

    private static final long serialVersionUID = 1L;

    public AWSLog()
    {
    }

}

/*
 * Unchecked exception whose message names the loader ID that was not recognised, for example
 * "Unknown loader id: 7".
 */
package com.obbevio.provider;

public class UnknownLoaderIdException extends IllegalStateException
{
    public UnknownLoaderIdException(int loaderId)
    {
        super((new StringBuilder("Unknown loader id: ")).append(loaderId).toString());
    }
}

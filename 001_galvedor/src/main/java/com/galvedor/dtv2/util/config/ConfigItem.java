/*
 * Contract for one configuration entry: id, name, description, mutable string value and a public
 * flag.
 */
package com.galvedor.dtv2.util.config;

public interface ConfigItem 
{
    public String getId();
    public String getName();
    public String getDescription();
    public String getValue();
    public void setValue(String value);
    
    public boolean isPub();
}

/*
 * Mutable holder of one configuration entry's id, display name, description, string value and pub
 * flag; each getter returns what its setter last stored, and every field is null, or false for
 * pub, until set.
 */
package com.galvedor.dtv2.util.config;

public class ConfigItemImpl implements ConfigItem
{
    String id;
    String name;
    String description;
    String value;
    /**
     * Stays false unless setPub is called.
     */
    boolean pub;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public boolean isPub()
    {
        return pub;
    }

    public void setPub(boolean pub)
    {
        this.pub = pub;
    }
}
